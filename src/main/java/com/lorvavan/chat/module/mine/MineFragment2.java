package com.lorvavan.chat.module.mine;

/** Home's fourth tab, the mine page (HomeViewPager keeps it as its mine fragment). */
public class MineFragment2 extends MineFragment {
}
