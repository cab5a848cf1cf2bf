// Stand-in for QMUI's arch module (not served): the base activity, a plain AppCompatActivity.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds nothing to AppCompatActivity in this stub, while QMUI's QMUIActivity also provides
 * swipe-back.
 */
public class QMUIActivity extends AppCompatActivity {
}
