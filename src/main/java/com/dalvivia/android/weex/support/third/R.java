package com.dalvivia.android.weex.support.third;

public final class R
{
}
