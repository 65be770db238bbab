/*
 * Registers a JCA provider whose AES cipher transformations map to nested classes of one cipher
 * SPI, and loads a native library when the class is first initialized. The static block fills
 * name, version and info before the lazily built singleton reads them in its constructor. Setters
 * called before the first getInstance therefore shape the superclass fields, while the overridden
 * getters always return the current static values.
 */
package com.heytap.omasjce.provider;

import androidx.annotation.Keep;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Provider;
import java.security.Security;

@Keep
public class OmasProvider extends Provider{
    public static final int STATUS_OK;
    private static String info;
    private static String name;
    private static double version;

    private OmasProvider() {
        super(name,version,info);
        // The put calls run inside a privileged block, so registration uses this class's own
        // permissions rather than those of whoever first calls getInstance.
        AccessController.doPrivileged(new PrivilegedAction<Object>() {
            @Override
            public Object run() {
                registerAlgorithm(AESTransformation, AESMapping);
                return null;
            }
        });
    }

    /**
     * Holder defers building the singleton until getInstance first runs, which is after the outer
     * static block has set name, version and info.
     */
    private static class Holder {
        private static OmasProvider instance = new OmasProvider();
    }

    public static OmasProvider getInstance(){
        return Holder.instance;
    }

    private static final String CIPHER = "Cipher";
    private static final String SIGNATURE = "Signature";

    private static final String[] AESTransformation = new String[]{
            CIPHER+".AES",
            CIPHER+".AES/GCM/NoPadding",
            CIPHER+".AES/CFB/NoPadding",
            CIPHER+".AES/CTR/NoPadding",
            CIPHER+".AES/OFB/NoPadding",
    };

    private static final String[] AESMapping = new String[]{
            "com.heytap.omasjce.crypto.spi.AesCipher"
    };

    static {
        System.loadLibrary("omas-crypto");
        STATUS_OK = 0;
        info = "OmasProvider implements AES with CTR,GCM,OFB,CFB";
        name = "OMAS";
        version = 1.0;
    }

    /**
     * Splits each entry at its dot into service and algorithm, then pairs it with every mapping
     * class whose simple name contains the service; e.g. Cipher.AES/GCM/NoPadding pairs with
     * AesCipher and is put as com.heytap.omasjce.crypto.spi.AesCipher$AES_GCM_NoPadding.
     */
    private void registerAlgorithm(String[] values, String[] mapping) {
        for(String temp:values){
            String service = temp.split("\\.")[0];
            String algorithm = temp.split("\\.")[1];
            for(String t:mapping){
                if(t.split("\\.")[t.split("\\.").length -1].contains(service)){
                    put(temp,t+"$"+algorithm.replace("/","_"));
                }
            }
        }
    }

    /**
     * Appends the singleton to the end of the JCA provider list; Security.addProvider returns -1
     * and changes nothing if a provider with the same name is already installed.
     */
    private static void registerOmasProvider(){
        Security.addProvider(getInstance());
    }

    public static void setInfo(String info) {
        OmasProvider.info = info;
    }

    public static void setName(String name) {
        OmasProvider.name = name;
    }

    public static void setVersion(double version) {
        OmasProvider.version = version;
    }

    @Override
    public String getInfo() {
        return info;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public double getVersion() {
        return version;
    }
}
