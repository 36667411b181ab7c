package com.bumptech.glide.load;

/** Stand-in for Glide's Transformation: changes a decoded resource before it is shown. */
public interface Transformation<T> {

    T transform(T resource);
}
