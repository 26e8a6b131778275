/*
 * Checks a file name's extension against zip or txt, ignoring case.
 */
package com.letv.tvos.gamecenter.util;

public final class FileTypeUtil
{
    /**
     * Null, blank and the literal "null" return false. The suffix is everything after the last
     * dot; with no dot, lastIndexOf gives -1, so the whole name becomes the suffix and a bare
     * "zip" counts. Example: "game.ZIP" yields "ZIP", which is true.
     */
    public static boolean isZipFile(String fileName)
    {
        if ((fileName == null) || ("".equals(fileName.trim())) || ("null".equalsIgnoreCase(fileName)))
        {
            return false;
        }
        // 获取文件名后缀
        String fileSubfix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        StringBuilder builder = new StringBuilder();
        builder.append("download file suffix name:").append(fileSubfix);
        if ("zip".equalsIgnoreCase(fileSubfix))
        {
            return true;
        }
        return false;
    }

    /**
     * Follows the same rules as isZipFile: "notes.tar.txt" yields "txt", which is true.
     */
    public static boolean isTxtFile(String fileName)
    {
        if ((fileName == null) || ("".equals(fileName.trim())) || ("null".equalsIgnoreCase(fileName)))
        {
            return false;
        }
        String fileSubfix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        StringBuilder builder = new StringBuilder();
        builder.append("download file suffix name:").append(fileSubfix);
        if ("txt".equalsIgnoreCase(fileSubfix))
        {
            return true;
        }
        return false;
    }
}
