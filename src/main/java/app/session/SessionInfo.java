/*
 * Value object describing one session: its id, the id of the first session, its index, an event
 * timestamp and the data-collection status. It also holds an installation id that starts empty and
 * is the only field assignable after construction. equals, hashCode and toString all cover the
 * same six fields, so assigning the installation id changes both equality and the hash.
 */
package app.session;

import com.google.android.gms.measurement.internal.a_2;

import app.main.Checks;

public final class SessionInfo {
    /**
     * Not null-checked in the constructor, yet hashCode calls its hashCode, so a null status makes
     * hashCode throw NullPointerException.
     */
    public final DataCollectionStatus dataCollectionStatus;
    public final long eventTimestampUs;
    public String firebaseInstallationId;
    public final String firstSessionId;
    public final String sessionId;
    public final int sessionIndex;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus) {
        Checks.checkParameterIsNotNull(sessionId, "sessionId");
        Checks.checkParameterIsNotNull(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        // Empty until a caller assigns it; two infos that differ only here are unequal.
        this.firebaseInstallationId = "";
    }

    @Override
    public final boolean equals(Object other) {
        String str;
        if (this == other) {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(other instanceof SessionInfo)) {
            return false;
        }
        SessionInfo sessionInfo = (SessionInfo) other;
        str = sessionInfo.sessionId;
        // Fields are checked in the order sessionId, firstSessionId, index, timestamp, status,
        // installation id, and the first mismatch returns false.
        if (!Checks.areEqual(this.sessionId, str)) {
            return false;
        }
        if (!Checks.areEqual(this.firstSessionId, sessionInfo.firstSessionId)) {
            return false;
        }
        if (this.sessionIndex != sessionInfo.sessionIndex) {
            return false;
        }
        if (this.eventTimestampUs != sessionInfo.eventTimestampUs) {
            return false;
        }
        if (!Checks.areEqual(this.dataCollectionStatus, sessionInfo.dataCollectionStatus)) {
            return false;
        }
        if (!Checks.areEqual(this.firebaseInstallationId, sessionInfo.firebaseInstallationId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in from sessionId outward, multiplying by 31 at each step, and adds the
        // installation id's hash last without a multiplier.
        return this.firebaseInstallationId.hashCode() + ((this.dataCollectionStatus.hashCode() + ((Long.hashCode(this.eventTimestampUs) + app.util.Hashing.combineInt(this.sessionIndex, a_2.e(this.firstSessionId, this.sessionId.hashCode() * 31, 31), 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SessionInfo(sessionId=");
        stringBuilder.append(this.sessionId);
        stringBuilder.append(", firstSessionId=");
        stringBuilder.append(this.firstSessionId);
        stringBuilder.append(", sessionIndex=");
        stringBuilder.append(this.sessionIndex);
        stringBuilder.append(", eventTimestampUs=");
        stringBuilder.append(this.eventTimestampUs);
        stringBuilder.append(", dataCollectionStatus=");
        stringBuilder.append(this.dataCollectionStatus);
        stringBuilder.append(", firebaseInstallationId=");
        // The builder, the installation id and the closing parenthesis are handed to a_2.k to
        // produce the final string.
        return a_2.k(stringBuilder, this.firebaseInstallationId, ')');
    }
}
