/*
 * Pairs each transfer kind with the string resource for its label.
 */
package com.talrevel.android.presentation.home

import com.talrevel.android.R

enum class TransferType(var description: Int)  {
    LeftOver(R.string.home_001),
    CurrentUse(R.string.home_002);
}
