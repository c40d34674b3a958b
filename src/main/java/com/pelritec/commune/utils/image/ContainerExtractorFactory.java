package com.pelritec.commune.utils.image;

import android.net.Uri;
import android.os.Bundle;

import d3.c;
import d3.c0_2;
import d3.g_2;

import f3.n_2;
import f3.r_2;

import i4.f_2;
import i4.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import k4.e0_2;

import l5.o0_2;

import o2.h_2;
import o2.j1_2;
import o2.p0;
import o2.v0_2;
import o2.v1_2;

import o3.r0_2;

import t2.l_2;

// Each instance serves as one bundle creator, extractor set or codec score, chosen by type.
public final class ContainerExtractorFactory implements h_2.a_2, l_2, r_2.g_2 {
    /**
     * No constants exist for types 9 and 10, although c handles them.
     */
    public static final ContainerExtractorFactory CONTAINER_DEFAULT=new ContainerExtractorFactory(0),
    CONTAINER_TYPE_1=new ContainerExtractorFactory(1),
    CONTAINER_TYPE_2=new ContainerExtractorFactory(2),
    CONTAINER_TYPE_3=new ContainerExtractorFactory(3),
    CONTAINER_TYPE_4=new ContainerExtractorFactory(4),
    CONTAINER_TYPE_5=new ContainerExtractorFactory(5),
    CONTAINER_TYPE_6=new ContainerExtractorFactory(6),
    CONTAINER_TYPE_7=new ContainerExtractorFactory(7),
    CONTAINER_TYPE_8=new ContainerExtractorFactory(8),
    CONTAINER_TYPE_11=new ContainerExtractorFactory(11);
    public final int type;
    public ContainerExtractorFactory(int type){
        this.type=type;
    }
    @Override
    public h_2 c(Bundle bundle) {
        // Types 0, 4–7 and 11 fall to the default branch.
        switch (type){
            case 1:{
                // Missing fields read as 0.
                int i = bundle.getInt(o2.n_2.b(0), 0);
                int j = bundle.getInt(o2.n_2.b(1), 0);
                int k = bundle.getInt(o2.n_2.b(2), 0);
                return new o2.n_2(i, j, k);
            }
            case 2:{
                // Missing ints read as -1 and missing longs as 0x8000000000000001L. The first and
                // fourth constructor arguments are always null here.
                int i = bundle.getInt(j1_2.e_2.b(0), -1);
                v0_2 item = k4.b_2.c(v0_2.g, bundle.getBundle(j1_2.e_2.b(1)));
                int j = bundle.getInt(j1_2.e_2.b(2), -1);
                long l = bundle.getLong(j1_2.e_2.b(3), 0x8000000000000001L);
                long l1 = bundle.getLong(j1_2.e_2.b(4), 0x8000000000000001L);
                int k = bundle.getInt(j1_2.e_2.b(5), -1);
                int n = bundle.getInt(j1_2.e_2.b(6), -1);
                return new j1_2.e_2(null, i, item, null, j, l, l1, k, n);
            }
            case 3:{
                int i = bundle.getInt(v1_2.b(0), -1);
                // Only a stored 3 makes the check true. An absent key reads -1.
                k4.a_2.a(i == 3);
                // The second flag is read only when the first is set. Otherwise the no-argument
                // form is built.
                if (bundle.getBoolean(v1_2.b(1), false)) {
                    return new v1_2(bundle.getBoolean(v1_2.b(2), false));
                } else {
                    return new v1_2();
                }
            }
            case 8:{
                h_2.a_2<p0> creator = p0.J;
                ArrayList<Bundle> fragments = bundle.getParcelableArrayList(r0_2.c(0));
                List fragmentList = k4.b_2.b(creator, fragments, o0_2.e);
                String s1 = bundle.getString(r0_2.c(1), "");
                p0[] array = new p0[0];
                // The empty array only supplies the element type; toArray sizes the result from
                // the list.
                array = (p0[])fragmentList.toArray(array);
                return new r0_2(s1, array);
            }
            case 9:{
                return new f_2.e_2(bundle, null).a();
            }
            case 10:{
                m.a_2 builder = new m.a_2(bundle);
                return new m(builder);
            }
            default:{
                // Missing ints become -1, and a missing byte array stays null.
                int i = bundle.getInt(l4.b_2.d(0), -1);
                int j = bundle.getInt(l4.b_2.d(1), -1);
                int k = bundle.getInt(l4.b_2.d(2), -1);
                byte[] data = bundle.getByteArray(l4.b_2.d(3));
                return new l4.b_2(i, j, k, data);
            }
        }
    }
    /**
     * Type 4 yields an empty array and type 5 a single c. All other types get a new c0_2 built
     * from fixed arguments.
     */
    public t2.h_2[] b() {
        switch (type){
            case 4:{
                return new t2.h_2[0];
            }
            case 5:{
                return new t2.h_2[]{new c()};
            }
            default:{
                return new t2.h_2[]{new c0_2(1, new k4.c0_2(0L), new g_2(0), 112800)};
            }
        }
    }
    @Override
    public int a(Object t) {
        // The switch has only a default, so the type never matters. "OMX.google" and "c2.android"
        // prefixes score 1. While e0_2.a is below 26, the exact name "OMX.MTK.AUDIO.DECODER.RAW"
        // scores -1. Everything else scores 0.
        switch (type){
            default:{
                n_2 info=(n_2)t;
                String mime=info.a;
                return mime.startsWith("OMX.google")||mime.startsWith("c2.android")?1:e0_2.a<26&&mime.equals("OMX.MTK.AUDIO.DECODER.RAW")?-1:0;
            }
        }
    }
    @Override
    public t2.h_2[] d(Uri uri, Map headers) {

        // Every type returns b().
        switch (type){
            case 4:{
                return b();
            }
            case 5:{
                return b();
            }
            default:{
                return b();
            }
        }
    }
}
