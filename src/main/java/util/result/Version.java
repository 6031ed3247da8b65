/*
 * Holds a version written 1.major.minor, checks each part against a 0 to 255 NumberRange, and
 * packs the parts into one int code used for ordering, equality and hashing.
 */
package util.result;

import app.main.Checks;

import ranges.NumberRange;

public final class Version implements Comparable {
    public static final Version LATEST = new Version(8, 22);
    public final int major;
    public final int minor;
    public final int code;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
        // The constant 1 goes through the same range check as the two arguments. On failure, the
        // message spells the version as 1.major.minor.
        boolean inRange = new NumberRange(0, 255).includes(1) && new NumberRange(0, 255).includes(major) && new NumberRange(0, 255).includes(minor);
        if (!inRange) {
            throw new IllegalArgumentException(("Version components are out of range: 1." + major + '.' + minor).toString());
        }
        // Each part occupies its own byte of the code. LATEST gives 65536 + 8 * 256 + 22 = 67606,
        // so codes order by major first and then by minor.
        this.code = (1 << 16) + (major << 8) + minor;
    }

    @Override
    public final int compareTo(Object o) {
        Version other = (Version) o;
        Checks.checkNotNullParameter(other, "other");
        // The sign of the code difference gives the order. Example: LATEST compared with
        // Version(8, 21) gives 67606 - 67605 = 1.
        return this.code - other.code;
    }

    @Override
    public final boolean equals(Object obj) {
        Version version = null;
        if (this == obj) {
            return true;
        }
        boolean isVersion = obj instanceof Version;
        if (isVersion) {
            version = (Version) obj;
        }
        if (version == null) {
            return false;
        }
        return this.code == version.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "1." + this.major + '.' + this.minor;
    }
}
