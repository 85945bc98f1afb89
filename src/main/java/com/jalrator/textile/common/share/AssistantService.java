package com.jalrator.textile.common.share;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Helps post several images to WeChat Moments: after ShareUtil has opened WeChat with the images
 * saved, it ticks the first imageCount tick boxes (the newest pictures) when WeChat's picture picker
 * shows up.
 */
public class AssistantService extends AccessibilityService {
    private static int imageCount;

    public static void setImageCount(int count) {
        imageCount = count;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (imageCount <= 0 || event.getEventType() != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null || !"com.tencent.mm".contentEquals(root.getPackageName())) {
            return;
        }
        List<AccessibilityNodeInfo> boxes = new ArrayList<>();
        collectCheckable(root, boxes);
        if (boxes.size() < imageCount) {
            return;
        }
        for (int i = 0; i < imageCount; i++) {
            if (!boxes.get(i).isChecked()) {
                boxes.get(i).performAction(AccessibilityNodeInfo.ACTION_CLICK);
            }
        }
        imageCount = 0;
    }

    private static void collectCheckable(AccessibilityNodeInfo node, List<AccessibilityNodeInfo> out) {
        if (node.isCheckable()) {
            out.add(node);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                collectCheckable(child, out);
            }
        }
    }

    @Override
    public void onInterrupt() {
    }
}
