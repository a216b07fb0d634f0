package com.didi.common;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 0x7f060039;

    public static final int darker_gray_font = 0x7f060218;

    public static final int purple_200 = 0x7f0604ae;

    public static final int purple_500 = 0x7f0604af;

    public static final int purple_700 = 0x7f0604b0;

    public static final int teal_200 = 0x7f060525;

    public static final int teal_700 = 0x7f060526;

    public static final int white = 0x7f06055c;

    private color() {
    }
  }

  public static final class string {
    public static final int app_name = 0x7f1000d1;

    public static final int back = 0x7f1000dc;

    public static final int offline_name = 0x7f100785;

    public static final int offline_package = 0x7f100786;

    public static final int offline_size = 0x7f100787;

    public static final int one_hybrid_cancel = 0x7f100798;

    public static final int one_hybrid_continue = 0x7f100799;

    public static final int one_hybrid_network_risk = 0x7f10079a;

    private string() {
    }
  }
}
