/*
 * Wraps an OkHttp Cookie, which is not Serializable itself, so it can pass through Java
 * serialization. writeObject flattens the cookie into nine values, and readObject reads them back
 * in the same order to rebuild it with Cookie.Builder. getCookies prefers the rebuilt cookie and
 * otherwise returns the one given to the constructor.
 */
package com.zenvotro.ms.net;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class OkHttpCookies implements Serializable {

    /**
     * Transient so default serialization skips it; after deserialization this final field stays
     * null and clientCookies holds the cookie instead.
     */
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;

    }

    /**
     * The order and types written here are the stream format, so readObject must read them in
     * exactly this sequence or every later value is misread.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }


    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value);
        // Only a persistent cookie gets its expiry back; a session cookie stays a session cookie.
        builder = persistent ? builder.expiresAt(expiresAt) : builder;
        // A host-only cookie is rebuilt with hostOnlyDomain, so it again matches only that exact
        // host; domain would let it match subdomains too.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
