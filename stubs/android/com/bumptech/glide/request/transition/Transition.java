package com.bumptech.glide.request.transition;

/** Stand-in for Glide's Transition: the stand-in shows resources without animation and passes null. */
public interface Transition<R> {
}
