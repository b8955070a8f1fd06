package com.evbetia.estatepro;

/**
 * Attribute sets of the project's custom views (res/values/attrs.xml). The views read each
 * TypedArray by index, so every array keeps its attrs in the order those indices expect.
 */
public final class Styleables {
    public static final int[] ComponentEditText = R.styleable.ComponentEditText;
    public static final int[] ComponentText = R.styleable.ComponentText;
    public static final int[] ComponentSpinner = R.styleable.ComponentSpinner;
    public static final int[] EasySpinner = R.styleable.EasySpinner;
    public static final int[] ButtonMain = R.styleable.ButtonMain;
    public static final int[] ButtonTabPage = R.styleable.ButtonTabPage;
    public static final int[] EchoToolbarButton = R.styleable.EchoToolbarButton;
    public static final int[] ItemDrawerCount = R.styleable.ItemDrawerCount;
    public static final int[] ItemFindAddr = R.styleable.ItemFindAddr;
    public static final int[] ListItemMacroReply = R.styleable.ListItemMacroReply;
    public static final int[] ListItemPreference = R.styleable.ListItemPreference;
    public static final int[] SpinnerCustom = R.styleable.SpinnerCustom;

    private Styleables() {
    }
}
