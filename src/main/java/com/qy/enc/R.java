package com.qy.enc;

public final class R {
}
