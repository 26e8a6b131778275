/*
 * Maps input-device keys to icons and display names, detects attached USB devices by vendor and
 * product id, and rewrites a device list so "nine-keys" is folded into "standard". The key lookups
 * use exact, case-sensitive matches and fall back to the standard entry for unknown or null keys,
 * while ensureStandardHandling compares keys ignoring case.
 */
package com.letv.tvos.gamecenter.util;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.HandlingEquipmentModel;

import java.util.Iterator;
import java.util.List;

public final class HandlingUtil
{
    /**
     * Returns the type of the first matching device in the USB device list: 1 for vendor 0x114d
     * with product 0x8589, 2 for vendor 0x1d27 with product 0x600, 0x601 or 0x1250. It returns 0
     * when nothing matches or the USB service is unavailable.
     */
    public static int getUsbDeviceType(Context context)
    {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager != null)
        {
            for (UsbDevice device : usbManager.getDeviceList().values())
            {
                int vId = device.getVendorId();
                int pId = device.getProductId();
                if (vId == 0x114d && pId == 0x8589)
                {
                    return 1;
                } else if (vId == 0x1d27 && (pId == 0x600 || pId == 0x601 || pId == 0x1250))
                {
                    return 2;
                }
            }
        }
        return 0;
    }

    /**
     * "nine-keys" shares the standard icon; any other key, including null, keeps the standard
     * default.
     */
    public static int getHandlingDefaultIcon(String key)
    {
        int resId = R.drawable.icon_handling_standard_default;
        if ("standard".equals(key) || "nine-keys".equals(key))
        {
            resId = R.drawable.icon_handling_standard_default;
        } else if ("mouse".equals(key))
        {
            resId = R.drawable.icon_handling_mouse_default;
        } else if ("soma".equals(key))
        {
            resId = R.drawable.icon_handling_feel_default;
        } else if ("soma-camera".equals(key))
        {
            resId = R.drawable.icon_handling_feel_camera_default;
        } else if ("hand-shank".equals(key))
        {
            resId = R.drawable.icon_handling_hand_shank_default;
        } else if ("camera".equals(key))
        {
            resId = R.drawable.icon_handling_camera_default;
        }

        return resId;
    }

    /**
     * Unlike the icon lookups, this resolves a string resource on each call, and unmatched keys
     * also get the standard name.
     */
    public static String getHandlingName(Context context, String key)
    {
        String name = null;
        if ("standard".equals(key) || "nine-keys".equals(key))
        {
            name = context.getResources().getString(R.string.handling_standard);
        } else if ("mouse".equals(key))
        {
            name = context.getResources().getString(R.string.handling_mouse);
        } else if ("soma".equals(key))
        {
            name = context.getResources().getString(R.string.handling_feel);
        } else if ("soma-camera".equals(key))
        {
            name = context.getResources().getString(R.string.handling_feel_camera);
        } else if ("hand-shank".equals(key))
        {
            name = context.getResources().getString(R.string.handling_hand_shank);

        } else if ("camera".equals(key))
        {
            name = context.getResources().getString(R.string.handling_camera);
        } else
        {
            name = context.getResources().getString(R.string.handling_standard);
        }

        return name;
    }

    /**
     * Changes equipments in place. Only the first "nine-keys" entry is removed, and if the list
     * had no "standard" entry a new one is inserted at the front. Example: [mouse, nine-keys]
     * becomes [standard, mouse], and [standard, nine-keys] becomes [standard]. A list with no
     * "nine-keys" entry is left unchanged.
     */
    public static void ensureStandardHandling(Context context, List<HandlingEquipmentModel> equipments)
    {
        boolean hasStandard = false;

        for (HandlingEquipmentModel item : equipments)
        {
            if ("standard".equalsIgnoreCase(item.getKey()))
            {
                hasStandard = true;
                break;
            }
        }

        for (Iterator<HandlingEquipmentModel> iterator = equipments.iterator(); iterator.hasNext();)
        {
            HandlingEquipmentModel item = iterator.next();
            if (!"nine-keys".equalsIgnoreCase(item.getKey()))
                continue;

            iterator.remove();

            if (!hasStandard)
            {
                HandlingEquipmentModel standardItem = new HandlingEquipmentModel();
                standardItem.setKey("standard");
                standardItem.setName(context.getString(R.string.handling_standard));
                equipments.add(0, standardItem);
            }

            // Leaving the loop here is required: after add changes the list, calling next on this
            // iterator again would throw ConcurrentModificationException.
            break;
        }
    }

    /**
     * Mirrors getHandlingDefaultIcon with the active drawables, using the same keys and the same
     * fallback.
     */
    public static int getHandlingActiveIcon(String key)
    {
        int resId = R.drawable.icon_handling_standard_active;
        if ("standard".equals(key) || "nine-keys".equals(key))
        {
            resId = R.drawable.icon_handling_standard_active;
        } else if ("mouse".equals(key))
        {
            resId = R.drawable.icon_handling_mouse_active;
        } else if ("soma".equals(key))
        {
            resId = R.drawable.icon_handling_feel_active;
        } else if ("soma-camera".equals(key))
        {
            resId = R.drawable.icon_handling_feel_camera_active;

        } else if ("hand-shank".equals(key))
        {
            resId = R.drawable.icon_handling_hand_shank_active;
        } else if ("camera".equals(key))
        {
            resId = R.drawable.icon_handling_camera_active;
        }
        return resId;
    }

}
