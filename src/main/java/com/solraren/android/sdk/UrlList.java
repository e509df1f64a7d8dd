package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.List;

public final class UrlList extends GeneratedMessageLite<UrlList, UrlList.Builder> implements MessageLiteOrBuilder {
    private static final UrlList DEFAULT_INSTANCE;
    private static volatile Parser<UrlList> PARSER = null;
    public static final int URLS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> urls_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<UrlList, Builder> implements MessageLiteOrBuilder {
        public final List<String> getUrlsList() {
            return Collections.unmodifiableList(UrlList.getUrls(this.instance));
        }

        public Builder() {
            super(UrlList.defaultInstance());
        }

        public final void addUrls(String url) {
            copyOnWrite();
            UrlList instance = this.instance;
            // Rejects a null url.
            url.getClass();
            instance.ensureUrlsMutable();
            UrlList.getUrls(instance).add(url);
        }
    }

    public static Internal.ProtobufList getUrls(UrlList urlList) {
        return urlList.urls_;
    }

    public static UrlList defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UrlList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = {"urls_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<UrlList> parser = PARSER;
                if (parser == null) {
                    synchronized (UrlList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void ensureUrlsMutable() {
        Internal.ProtobufList<String> urls = this.urls_;
        if (urls.isModifiable()) {
            return;
        }
        this.urls_ = GeneratedMessageLite.mutableCopy(urls);
    }

    static {
        UrlList urlList = new UrlList();
        DEFAULT_INSTANCE = urlList;
        GeneratedMessageLite.registerDefaultInstance(UrlList.class, urlList);
    }
}
