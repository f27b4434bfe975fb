package com.microsoft.intune.mam.http;

import androidx.annotation.Keep;

import java.net.URL;

@Keep
public interface CertChainValidatorFactory {
    CertChainValidator getValidator(String str, URL url);
}
