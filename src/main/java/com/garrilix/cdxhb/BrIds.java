package com.garrilix.cdxhb;

/**
 * 绑定变量 id
 */
public class BrIds {
    /**
     * These values must match ids in DataBinderMapperImpl's name table: 16 is "vm", 0 "_all", 7
     * "infoType", 2 "click".
     */
    public static final int VM = 16;
    public static final int ALL = 0;
    public static final int INFO_TYPE = 7;
    public static final int CLICK = 2;
}
