/*
 * Picks color and drawable resources for tiles: fixed mappings from an index to a background or
 * rounded-corner drawable, and a balanced random pick among ten alpha colors. The random pick
 * keeps its counters in the static colorUsageCounts array and in random, so every call across the
 * process shares one rotation.
 */
package com.letv.tvos.gamecenter.util;

import android.content.Context;
import android.util.Log;

import com.letv.tvos.gamecenter.AppConfig;
import com.letv.tvos.gamecenter.R;

import java.util.Random;

public final class ColorUtil
{
    /**
     * Only slots 11 through 21 are ever read or written; the rest stay zero. All counters start at
     * zero, so the first ten picks cover each of the ten indexes once, in random order, before any
     * index repeats.
     */
    private static int[] colorUsageCounts = new int[22];
    private static Random random = new Random();

    public static final int[] commonColors = {
            R.color.gc_common_color_1
            , R.color.gc_common_color_2
            , R.color.gc_common_color_3
            , R.color.gc_common_color_4
            , R.color.gc_common_color_5
            , R.color.gc_common_color_6
            , R.color.gc_common_color_7
            , R.color.gc_common_color_8
            , R.color.gc_common_color_9
            , R.color.gc_common_color_10
    };

    public static final int[] commonAlphaColors = {
            R.color.gc_common_color_1_alpha
            , R.color.gc_common_color_2_alpha
            , R.color.gc_common_color_3_alpha
            , R.color.gc_common_color_4_alpha
            , R.color.gc_common_color_5_alpha
            , R.color.gc_common_color_6_alpha
            , R.color.gc_common_color_7_alpha
            , R.color.gc_common_color_8_alpha
            , R.color.gc_common_color_9_alpha
            , R.color.gc_common_color_10_alpha
    };

    /**
     * Indexes 2 to 7 select their own drawable; 1 and any other value, including 0 and negatives,
     * fall back to the first.
     */
    public static int getBackgroundNormalColorResId(int index)
    {
        int colorResId = R.drawable.background_normal_color_01;
        switch (index)
        {
            case 2:
                colorResId = R.drawable.background_normal_color_02;
                break;

            case 3:
                colorResId = R.drawable.background_normal_color_03;
                break;

            case 4:
                colorResId = R.drawable.background_normal_color_04;
                break;

            case 5:
                colorResId = R.drawable.background_normal_color_05;
                break;

            case 6:
                colorResId = R.drawable.background_normal_color_06;
                break;

            case 7:
                colorResId = R.drawable.background_normal_color_07;
                break;
        }
        return colorResId;
    }

    /**
     * Returns a resolved color value from commonAlphaColors, not a resource id. The loop retries,
     * logging an error, while the index falls outside 0..9, so the array access stays in bounds.
     */
    public static int getRandomCommonColorAlphaResId(Context context)
    {
        int index;
        for (index = nextBalancedIndex(false); (index < 0) | (index > 9); index = nextBalancedIndex(false))
            Log.e("ColorUtil", "getRandomCommonColorAlphaResId取色不正常了！！！");

        if (AppConfig.DEBUG)
            Log.i("ColorUtil", "getRandomCommonColorAlphaResId通用透明颜色===========" + index + "+++++++++++++");

        return context.getResources().getColor(commonAlphaColors[index]);
    }

    // Picks a random index in 0..9 among those used least often so far;
    // slots 11..20 count uses per index, slot 21 holds the current minimum.
    private static int nextBalancedIndex(boolean cache)
    {
        if (random == null)
            random = new Random();

        while (true)
        {
            // Redraws until it hits an index whose count equals the current minimum. Example: all
            // counts 0 and min 0; drawing 3 raises slot 14 to 1 while min stays 0, so 3 is
            // rejected until the other nine also reach 1 and the min is recomputed as 1.
            int num = random.nextInt(10);
            if (colorUsageCounts[num + 10 + 1] == colorUsageCounts[21])
            {
                colorUsageCounts[num + 10 + 1]++;

                // Recomputing the minimum after each increment is what opens the next round;
                // without it the loop would spin forever once every index had been used.
                int minCount = colorUsageCounts[11];
                for (int i = 11; i < 21; i++)
                    if (minCount > colorUsageCounts[i])
                        minCount = colorUsageCounts[i];

                colorUsageCounts[21] = minCount;

                if ((num < 0) | (num > 9))
                    Log.e("ColorUtil", "随机数不正常！！！");

                return num;
            }
        }
    }

    /**
     * Switches on i % 7, which is 0..6 for non-negative i. Remainders 2 to 6 pick their own
     * drawable, while 0, 1 and negative remainders keep the first, since Java keeps the sign (-3 %
     * 7 is -3). Example: i = 9 gives 2, the two drawable.
     */
    public static int getRadiusCornersResId(int i)
    {
        int resId = R.drawable.radius_corners_one_bg;
        Random random = new Random();
        switch (i % 7)
        {
            case 2:
                resId = R.drawable.radius_corners_two_bg;
                break;
            case 3:
                resId = R.drawable.radius_corners_three_bg;
                break;
            case 4:
                resId = R.drawable.radius_corners_four_bg;
                break;
            case 5:
                resId = R.drawable.radius_corners_five_bg;
                break;
            case 6:
                resId = R.drawable.radius_corners_six_bg;
                break;
            case 7:
                resId = R.drawable.radius_corners_seven_bg;
                break;
        }
        return resId;
    }

}
