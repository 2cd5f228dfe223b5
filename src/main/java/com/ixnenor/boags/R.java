package com.ixnenor.boags;

public final class R {}
