package com.google.firebase.components;

/** Stand-in for Firebase's Preconditions (com.google.firebase:firebase-components): only checkNotNull. */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
