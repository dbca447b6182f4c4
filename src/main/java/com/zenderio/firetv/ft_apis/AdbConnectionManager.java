package com.zenderio.firetv.ft_apis;

import android.content.Context;

import io.github.muntashirakon.adb.AbsAdbConnectionManager;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * The app's one ADB connection manager. Its RSA key pair is made on first use and kept in the
 * app's files, so the TV sees the same client every time.
 */
public class AdbConnectionManager extends AbsAdbConnectionManager {

    private static AdbConnectionManager instance;

    private final File privateKeyFile;
    private final File publicKeyFile;
    private KeyPair keyPair;

    private AdbConnectionManager(Context context) {
        privateKeyFile = new File(context.getFilesDir(), "adb_key");
        publicKeyFile = new File(context.getFilesDir(), "adb_key.pub");
    }

    public static synchronized AdbConnectionManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdbConnectionManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    protected synchronized KeyPair getKeyPair() throws Exception {
        if (keyPair != null) return keyPair;
        KeyFactory factory = KeyFactory.getInstance("RSA");
        if (privateKeyFile.exists() && publicKeyFile.exists()) {
            keyPair = new KeyPair(
                    factory.generatePublic(new X509EncodedKeySpec(Files.readAllBytes(publicKeyFile.toPath()))),
                    factory.generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(privateKeyFile.toPath()))));
        } else {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
            privateKeyFile.getParentFile().mkdirs();
            Files.write(privateKeyFile.toPath(), keyPair.getPrivate().getEncoded());
            Files.write(publicKeyFile.toPath(), keyPair.getPublic().getEncoded());
        }
        return keyPair;
    }
}
