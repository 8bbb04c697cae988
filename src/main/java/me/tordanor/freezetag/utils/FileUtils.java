/*
 * Recursive copy and delete of folder trees: both methods call themselves on each child, copying
 * files top-down or deleting bottom-up.
 */
package me.tordanor.freezetag.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils
{

    /**
     * Copies a folder with everything in it to target, which is made when missing; a file is
     * copied as it is.
     */
    public static void copyFolder(File source, File target) throws IOException
    {
        if (!source.isDirectory())
        {
            // REPLACE_EXISTING lets a copy over an earlier one overwrite the files rather than
            // fail.
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);

            return;
        }

        target.mkdirs();

        for (String name : source.list())
        {
            copyFolder(new File(source, name), new File(target, name));
        }
    }

    /**
     * Deletes a folder with everything in it; File.delete alone refuses a folder that is not empty.
     */
    public static void deleteFolder(File folder)
    {
        File[] files = folder.listFiles();

        // listFiles gives null for a plain file, so the recursion stops there and the file itself
        // is deleted below.
        if (files != null)
        {
            for (File file : files)
            {
                deleteFolder(file);
            }
        }

        folder.delete();
    }
}
