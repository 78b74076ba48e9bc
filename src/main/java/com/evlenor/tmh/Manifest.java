package com.evlenor.tmh;

public final class Manifest
{
    /**
     * Each value is a full permission name under the com.evlenor.tmh prefix; checks compare the whole
     * string.
     */
    public static final class permission
    {
        public static final String JPUSH_MESSAGE = "com.evlenor.tmh.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.evlenor.tmh.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.evlenor.tmh.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.evlenor.tmh.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.evlenor.tmh.permission.PUSH_WRITE_PROVIDER";
    }
}
