/*
 * Exposes one permission name as a compile-time string constant.
 */
package com.brarelio.lycoris;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.brarelio.lycoris.permission.C2D_MESSAGE";
    }
}
