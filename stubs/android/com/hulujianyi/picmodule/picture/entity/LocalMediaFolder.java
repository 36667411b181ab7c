package com.hulujianyi.picmodule.picture.entity;

/** Stand-in for the picture picker's LocalMediaFolder (com.hulujianyi.picmodule): the app only keeps lists of it. */
public class LocalMediaFolder {
}
