package com.mivevan.caiduoduo;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps the tabs in a list of its own, puts their indicators in
 * the host instead of its TabWidget and chooses no first tab; this empty shadow takes its place so
 * with its TabSpec's, so that the platform's TabHost runs as on a device:
 * @Config(shadows = {RealTabHost.class, RealTabHost.Spec.class}).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
