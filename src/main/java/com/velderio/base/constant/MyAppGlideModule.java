package com.velderio.base.constant;

import r1.a_2;

import w0.c_2;

/**
 * It declares no members; all behaviour comes from a_2 and the c_2 annotation.
 */
@c_2
public final class MyAppGlideModule extends a_2 {


}
