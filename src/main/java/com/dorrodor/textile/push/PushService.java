/*
 * Adds nothing to JCommonService and runs on its behaviour alone.
 */
package com.dorrodor.textile.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
