/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant.
 */
package com.zenrabex.gemhmood;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.zenrabex.gemhmood.permission.C2D_MESSAGE";
    }
}
