// Stands in for the conversion servers' SFTP upload: an SFTP server on 127.0.0.1 (Apache MINA
// SSHD) with one user, whose files live in a folder of this machine.
package standin.backend;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.security.PublicKey;
import java.util.Collection;
import java.util.Collections;

public class SftpStandIn {
    public static final String USER = "maya";
    public static final String PASSWORD = "maya-sftp";

    private final SshServer server = SshServer.setUpDefaultServer();
    private final File root;

    public SftpStandIn(File root) {
        this.root = root;
    }

    /** Starts the server with these folders (paths under its root) made, as the servers have them. */
    public void start(Collection<String> folders) throws IOException {
        root.mkdirs();
        for (String folder : folders) new File(root, folder).mkdirs();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(new File(root.getParentFile(), "hostkey.ser").toPath()));
        server.setPasswordAuthenticator((user, password, session) -> USER.equals(user) && PASSWORD.equals(password));
        server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        server.setFileSystemFactory(new VirtualFileSystemFactory(root.toPath()));
        server.start();
    }

    public int getPort() {
        return server.getPort();
    }

    /** The server's host key as a known_hosts line, for the app's SFTP host key setting. */
    public String knownHosts() throws Exception {
        PublicKey key = server.getKeyPairProvider().loadKeys(null).iterator().next().getPublic();
        return "[" + server.getHost() + "]:" + getPort() + " " + PublicKeyEntry.toString(key);
    }

    /** The uploaded file with this name in one of these folders; null when it is in none. */
    public File find(Collection<String> folders, String name) {
        for (String folder : folders) {
            File file = new File(root, folder + "/" + name);
            if (file.isFile()) return file;
        }
        return null;
    }

    public Path getRoot() {
        return root.toPath();
    }

    public void stop() throws IOException {
        server.stop(true);
    }
}
