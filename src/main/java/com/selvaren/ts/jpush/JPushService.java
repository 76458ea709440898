/*
 * Subclasses JPush's JCommonService without adding or overriding any members.
 */
package com.selvaren.ts.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
    // 继承自 JCommonService
}
