/*
 * Constant ids for the data-binding variables in the layouts. A binding's setVariable compares an
 * incoming id against these.
 */
package com.garrilix.cdxhb;

/**
 * 绑定变量 id
 *
 * These values must match ids in DataBinderMapperImpl's name table (InnerBrLookup).
 */
public class BR {
    /**
     * Id 0 stands for the whole object. The onFieldChange handlers treat a change with this id as
     * one that dirties their field.
     */
    public static final int _all = 0;
    public static final int callback = 1;
    public static final int click = 2;
    public static final int controller = 3;
    public static final int errorDes = 4;
    public static final int errorDescription = 5;
    public static final int index = 6;
    public static final int infoType = 7;
    public static final int isOpen = 8;
    public static final int item = 9;
    public static final int mResource = 10;
    public static final int mWithdrawWay = 11;
    public static final int resource = 12;
    public static final int seeVideo = 13;
    public static final int type = 14;
    public static final int userRankBean = 15;
    public static final int vm = 16;
    public static final int withdrawWay = 17;
    /**
     * Values 18 to 24 leave the alphabetical order of 1 to 17. Each id must still belong to one
     * name only.
     */
    public static final int clickHandler = 18;
    public static final int viewModel = 19;
    public static final int handler = 20;
    public static final int response = 21;
    public static final int listener = 22;
    public static final int result = 23;
    public static final int fragment = 24;
}
