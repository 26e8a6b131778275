/*
 * Maps small integer type codes to drawable and string resource ids from R. Most methods switch on
 * codes 1 to 12, or 1 to 5 for roles, and fall back to a default resource for any other value,
 * including 0 and negatives. The background methods start from their first variant and replace it
 * only for a few codes. getDigitDrawables turns a non-negative number into one drawable id per
 * decimal digit, in reading order.
 */
package com.letv.tvos.gamecenter.util;

import com.letv.tvos.gamecenter.R;

public final class UserResources {

  /**
   * Codes 1 to 12 pick the sign drawables in order from aries to pisces. Any other code gives
   * user_default_icon.
   */
  public static int getConstellationIcon(int type) {
    switch (type) {
      case 1:
        return R.drawable.aries;
      case 2:
        return R.drawable.taurus;
      case 3:
        return R.drawable.gemini;
      case 4:
        return R.drawable.cancer;
      case 5:
        return R.drawable.leo;
      case 6:
        return R.drawable.virgo;
      case 7:
        return R.drawable.libra;
      case 8:
        return R.drawable.scorpio;
      case 9:
        return R.drawable.sagittarius;
      case 10:
        return R.drawable.capricornus;
      case 11:
        return R.drawable.aquarius;
      case 12:
        return R.drawable.pisces;
      default:
        return R.drawable.user_default_icon;
    }
  }

  /**
   * Codes 1 to 12 run from mouse to pig, the same order getZodiacNameRes uses, so one code selects
   * a matching icon and name.
   */
  public static int getZodiacAnimalIcon(int type) {
    switch (type) {
      case 1:
        return R.drawable.mouse;
      case 2:
        return R.drawable.cow;
      case 3:
        return R.drawable.tiger;
      case 4:
        return R.drawable.rabbit;
      case 5:
        return R.drawable.dragon;
      case 6:
        return R.drawable.snake;
      case 7:
        return R.drawable.horse;
      case 8:
        return R.drawable.sheep;
      case 9:
        return R.drawable.monkey;
      case 10:
        return R.drawable.chicken;
      case 11:
        return R.drawable.dog;
      case 12:
        return R.drawable.pig;
      default:
        return R.drawable.user_default_icon;
    }
  }

  /**
   * Returns avatarN for N from 1 to 12. Other codes fall back to avatar_default rather than
   * user_default_icon.
   */
  public static int getAvatarIcon(int type) {
    switch (type) {
      case 1:
        return R.drawable.avatar1;
      case 2:
        return R.drawable.avatar2;
      case 3:
        return R.drawable.avatar3;
      case 4:
        return R.drawable.avatar4;
      case 5:
        return R.drawable.avatar5;
      case 6:
        return R.drawable.avatar6;
      case 7:
        return R.drawable.avatar7;
      case 8:
        return R.drawable.avatar8;
      case 9:
        return R.drawable.avatar9;
      case 10:
        return R.drawable.avatar10;
      case 11:
        return R.drawable.avatar11;
      case 12:
        return R.drawable.avatar12;
      default:
        return R.drawable.avatar_default;
    }
  }

  /**
   * Only five roles exist, so code 6 and above falls to user_default_icon.
   */
  public static int getRoleIcon(int type) {
    switch (type) {
      case 1:
        return R.drawable.role1;
      case 2:
        return R.drawable.role2;
      case 3:
        return R.drawable.role3;
      case 4:
        return R.drawable.role4;
      case 5:
        return R.drawable.role5;
      default:
        return R.drawable.user_default_icon;
    }
  }

  /**
   * Uses the same codes as getRoleIcon, but its fallback is the string role.
   */
  public static int getRoleNameRes(int type) {
    switch (type) {
      case 1:
        return R.string.role_name1;
      case 2:
        return R.string.role_name2;
      case 3:
        return R.string.role_name3;
      case 4:
        return R.string.role_name4;
      case 5:
        return R.string.role_name5;
      default:
        return R.string.role;
    }
  }

  /**
   * Returns head_nameN for N from 1 to 12, and the string head for any other code.
   */
  public static int getHeadNameRes(int type) {
    switch (type) {
      case 1:
        return R.string.head_name1;
      case 2:
        return R.string.head_name2;
      case 3:
        return R.string.head_name3;
      case 4:
        return R.string.head_name4;
      case 5:
        return R.string.head_name5;
      case 6:
        return R.string.head_name6;
      case 7:
        return R.string.head_name7;
      case 8:
        return R.string.head_name8;
      case 9:
        return R.string.head_name9;
      case 10:
        return R.string.head_name10;
      case 11:
        return R.string.head_name11;
      case 12:
        return R.string.head_name12;
      default:
        return R.string.head;
    }
  }

  /**
   * For codes outside 1 to 12, the fallback string is otherplayer_friend_animal.
   */
  public static int getZodiacNameRes(int type) {
    switch (type) {
      case 1:
        return R.string.zodiac_name_mouse;
      case 2:
        return R.string.zodiac_name_cow;
      case 3:
        return R.string.zodiac_name_tiger;
      case 4:
        return R.string.zodiac_name_rabbit;
      case 5:
        return R.string.zodiac_name_dragon;
      case 6:
        return R.string.zodiac_name_snake;
      case 7:
        return R.string.zodiac_name_horse;
      case 8:
        return R.string.zodiac_name_sheep;
      case 9:
        return R.string.zodiac_name_monkey;
      case 10:
        return R.string.zodiac_name_chicken;
      case 11:
        return R.string.zodiac_name_dog;
      case 12:
        return R.string.zodiac_name_pig;
      default:
        return R.string.otherplayer_friend_animal;
    }
  }

  /**
   * Follows the same code order as getConstellationIcon, from aries at 1 to pisces at 12. Other
   * codes give otherplayer_friend_star.
   */
  public static int getConstellationNameRes(int type) {
    switch (type) {
      case 1:
        return R.string.constellation_name_aries;
      case 2:
        return R.string.constellation_name_taurus;
      case 3:
        return R.string.constellation_name_gemini;
      case 4:
        return R.string.constellation_name_cancer;
      case 5:
        return R.string.constellation_name_leo;
      case 6:
        return R.string.constellation_name_virgo;
      case 7:
        return R.string.constellation_name_libra;
      case 8:
        return R.string.constellation_name_scorpio;
      case 9:
        return R.string.constellation_name_sagittarius;
      case 10:
        return R.string.constellation_name_capricornus;
      case 11:
        return R.string.constellation_name_aquarius;
      case 12:
        return R.string.constellation_name_pisces;
      default:
        return R.string.otherplayer_friend_star;
    }
  }

  /**
   * Only codes 2 to 4 replace the starting value. Code 1, 0, negatives and 5 or above all keep
   * bg1.
   */
  public static int getHeadBackgroundRes(int type) {
    int res = R.drawable.user_info_head_back_bg1;
    switch (type) {
      case 2:
        res = R.drawable.user_info_head_back_bg2;
        break;
      case 3:
        res = R.drawable.user_info_head_back_bg3;
        break;
      case 4:
        res = R.drawable.user_info_head_back_bg4;
        break;
    }
    return res;
  }

  /**
   * Only codes 2 to 7 replace the starting value. Every other code, including 1, keeps
   * background_big_color_01.
   */
  public static int getBigBackgroundRes(int type) {
    int res = R.drawable.background_big_color_01;
    switch (type) {
      case 2:
        res = R.drawable.background_big_color_02;
        break;
      case 3:
        res = R.drawable.background_big_color_03;
        break;
      case 4:
        res = R.drawable.background_big_color_04;
        break;
      case 5:
        res = R.drawable.background_big_color_05;
        break;
      case 6:
        res = R.drawable.background_big_color_06;
        break;
      case 7:
        res = R.drawable.background_big_color_07;
        break;
    }
    return res;
  }

  /**
   * Returns null for a negative value. For example, 507 returns the ids for five, zero and seven,
   * in that order.
   */
  public static int[] getDigitDrawables(int value) {
    if (value < 0) {
      return null;
    }
    int[] digits = null;
    if (value >= 0) {
      // The array length is the decimal digit count. Negatives have already returned, so no minus
      // sign inflates it.
      digits = new int[String.valueOf(value).length()];
      int index = 0;
      // The do-while makes 0 still produce one digit, giving a single zero drawable.
      do {
        // Digits are stored least significant first, so 507 fills [7, 0, 5].
        digits[index++] = value % 10;
      } while ((value /= 10) != 0);
    }
    if (digits == null) {
      return null;
    }
    int[] ids = new int[digits.length];
    // Walks the digits backwards while filling ids forwards, which restores reading order. For
    // example, digits[2] = 5 lands in ids[0].
    for (int i = digits.length - 1; i >= 0; i--) {
      int id;
      switch (digits[i]) {
        case 0:
          id = R.drawable.zero;
          break;
        case 1:
          id = R.drawable.one;
          break;
        case 2:
          id = R.drawable.two;
          break;
        case 3:
          id = R.drawable.three;
          break;
        case 4:
          id = R.drawable.four;
          break;
        case 5:
          id = R.drawable.five;
          break;
        case 6:
          id = R.drawable.six;
          break;
        case 7:
          id = R.drawable.seven;
          break;
        case 8:
          id = R.drawable.eight;
          break;
        case 9:
          id = R.drawable.nine;
          break;
        // Never taken, because value % 10 of a non-negative value is always 0 to 9.
        default:
          id = R.drawable.zero;
          break;
      }
      ids[digits.length - 1 - i] = id;
    }
    return ids;
  }
}
