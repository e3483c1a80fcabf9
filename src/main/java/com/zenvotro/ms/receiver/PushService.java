/*
 * Subclasses JPush's JCommonService without adding any behaviour of its own.
 */
package com.zenvotro.ms.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
