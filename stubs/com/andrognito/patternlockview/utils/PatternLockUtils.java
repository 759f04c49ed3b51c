// Stand-in for com.andrognito.patternlockview.utils.PatternLockUtils (patternlockview is not
// served by the Maven registry here).
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {
    private PatternLockUtils() {
    }

    /** The pattern as the digits of its dots' indexes (row * dot count + column), in order. */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        if (pattern == null) return "";
        StringBuilder sb = new StringBuilder();
        int count = patternLockView.getDotCount();
        for (PatternLockView.Dot dot : pattern) {
            sb.append(dot.getRow() * count + dot.getColumn());
        }
        return sb.toString();
    }
}
