/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.evvirio.muscatdaily.universal;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.evvirio.muscatdaily.universal.permission.C2D_MESSAGE";
    }
}
