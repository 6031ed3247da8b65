#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the compile path (target/classes),
# prepares their res/ for Debian's aapt and writes R.java plus the resource APK that Robolectric loads.
set -euo pipefail
T=target
rm -rf $T/aars $T/aar-res $T/generated-sources/r; mkdir -p $T/aars $T/aar-res $T/generated-sources/r $T/classes
S=(); P=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aars/$n; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/MANIFEST.MF'
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes -x "META-INF/*"; fi; done  # e.g. emoji2 flatbuffer
  if [ -d "$d/res" ]; then
    python3 build/prep.py "$d/res" "$T/aar-res/$n"; S+=(-S "$T/aar-res/$n")
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
# aapt of API 29 lacks android:lStar (API 31), which the prep drops; androidx.core still reads its index
grep -rl 'int ColorStateListItem_lStar' $T/generated-sources/r | xargs sed -i 's/\(public static \(final \)\?int\) ColorStateListItem_lStar\s*=\s*\([0-9]*\);/&\n        \1 ColorStateListItem_android_lStar = \3;/'
