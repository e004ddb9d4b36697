/*
 * Pre-loads installed file system providers when the run starts, before any test class, so later
 * zip file system use inside the Robolectric sandbox finds the list already built.
 */
package com.belbeto.maya;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.nio.file.spi.FileSystemProvider;

/**
 * Loads the installed file-system providers once, before Robolectric starts. The JDK keeps that
 * list for the whole run; loaded later, from inside the sandbox (Robolectric copies its fonts
 * through a zip file system), sshd-sftp's provider would meet the sandbox's copies of its own
 * classes and fail, and with it the native runtime.
 */
public class InstalledFileSystems extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        // The returned list is discarded, because only the side effect of loading matters.
        FileSystemProvider.installedProviders();
    }
}
