package com.pelritec.commune.utils.image;

import a6.c;

import android.net.Uri;
import android.os.Bundle;

import d3.e_2;

import f3.n_2;
import f3.r_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import k4.f_2;

import o2.f1_2;
import o2.h_2;
import o2.m1_2;
import o2.o_2;
import o2.r0_2;
import o2.t1_2;
import o2.v0_2;
import o2.v1_2;
import o2.w1_2;
import o2.x0_2;

import o3.s0_2;

import t2.l_2;

import z2.d_2;

// Each instance serves as one bundle creator, extractor set, codec score or consumer, chosen by type.
public final class BundleExtractorFactory implements h_2.a_2, f_2, l_2, r_2.g_2 {
    /**
     * One shared instance per type. No constant exists for types 5 and 6.
     */
    public static final BundleExtractorFactory BUNDLE_DEFAULT=new BundleExtractorFactory(0);
    public static final BundleExtractorFactory BUNDLE_TYPE_1=new BundleExtractorFactory(1);
    public static final BundleExtractorFactory BUNDLE_TYPE_2=new BundleExtractorFactory(2);
    public static final BundleExtractorFactory BUNDLE_TYPE_3=new BundleExtractorFactory(3);
    public static final BundleExtractorFactory BUNDLE_TYPE_4=new BundleExtractorFactory(4);
    public static final BundleExtractorFactory BUNDLE_TYPE_7=new BundleExtractorFactory(7);
    public static final BundleExtractorFactory BUNDLE_TYPE_8=new BundleExtractorFactory(8);
    public static final BundleExtractorFactory BUNDLE_TYPE_9=new BundleExtractorFactory(9);
    public static final BundleExtractorFactory BUNDLE_TYPE_10=new BundleExtractorFactory(10);
    public static final BundleExtractorFactory BUNDLE_TYPE_11=new BundleExtractorFactory(11);
    public static final BundleExtractorFactory BUNDLE_TYPE_12=new BundleExtractorFactory(12);
    public final int type;
    public BundleExtractorFactory(int type){
        this.type=type;
    }
    /**
     * Every instance does the same thing here whatever its type: it calls b() on the element,
     * which must be an e_2.a_2.
     */
    @Override
    public void accept(Object t) {
        ((com.google.android.exoplayer2.drm.e_2.a_2)t).b();
    }
    @Override
    public h_2 c(Bundle bundle) {
        // Types 0, 6–10 and 12 all fall to the default branch.
        switch (type){
            case 1:{
                return new o_2(bundle);
            }
            case 2:{
                // An absent key or a stored null comes back as the empty string.
                String string=bundle.getString(v0_2.e(0),"");
                Objects.requireNonNull(string);
                Bundle configBundle=bundle.getBundle(v0_2.e(1));
                // Each missing sub-bundle falls back to a shared default instance instead of being
                // decoded.
                v0_2.g_2 configuration=configBundle==null?v0_2.g_2.f:(v0_2.g_2)v0_2.g_2.g.c(configBundle);
                Bundle metadataBundle=bundle.getBundle(v0_2.e(2));
                x0_2 metadata=metadataBundle==null?x0_2.J:(x0_2)x0_2.K.c(metadataBundle);
                Bundle propertiesBundle=bundle.getBundle(v0_2.e(3));
                v0_2.e_2 properties=propertiesBundle==null?v0_2.e_2.g:(v0_2.e_2)v0_2.d_2.f.c(propertiesBundle);
                return new v0_2(string,properties,null,configuration,metadata);
            }
            case 3:{
                // The check is given true only when the stored int is 1. An absent key reads as
                // -1.
                k4.a_2.a(bundle.getInt(f1_2.b(0),-1)==1);
                float value=bundle.getFloat(f1_2.b(1),-1.0F);
                // -1.0 marks the absent value, so a stored value of exactly -1.0 also selects the
                // no-argument constructor.
                return value==-1.0F?new f1_2():new f1_2(value);
            }
            case 4:{
                // Integer.toString(0, 36) is "0", the key for the stored kind that picks which
                // creator decodes this same bundle. An absent key reads -1 and throws.
                int i = bundle.getInt(Integer.toString(0, 36), -1);
                h_2 bundleable;
                switch (i) {
                    case 0:
                        bundleable = r0_2.d.c(bundle);
                        break;

                    case 1:
                        bundleable = f1_2.c.c(bundle);
                        break;

                    case 2:
                        bundleable = t1_2.d.c(bundle);
                        break;

                    case 3:
                        bundleable = v1_2.d.c(bundle);
                        break;

                    default:
                        throw new IllegalArgumentException("Unknown RatingType: " + i);
                }
                m1_2 result = (m1_2)bundleable;
                return result;
            }
            case 5:{
                l5.w_2 firstList=w1_2.b(w1_2.d_2.u,c.E(bundle,w1_2.t(0)));
                l5.w_2 secondList=w1_2.b(w1_2.b_2.h,c.E(bundle,w1_2.t(1)));
                int[] indices=bundle.getIntArray(w1_2.t(2));
                // Without stored indices, use the identity order over the first list
                if (indices==null) {
                    int size=((l5.o0_2)firstList).d;
                    indices=new int[size];
                    for (int j=0;j<size;j++) {
                        indices[j]=j;
                    }
                }
                return new w1_2.c(firstList,secondList,indices);
            }
            case 11:{
                h_2.a_2 creator=o3.r0_2.e;
                ArrayList parcelableArrayList=bundle.getParcelableArrayList(Integer.toString(0,36));
                List list=k4.b_2.b(creator,parcelableArrayList,l5.o0_2.e);
                // A zero-length array lets toArray allocate a result of the list's size.
                o3.r0_2[] groups=(o3.r0_2[])list.toArray(new o3.r0_2[0]);
                return new s0_2(groups);
            }
            default:{
                int widthPixels=bundle.getInt(i4.f_2.f_3.b(0),-1);
                int[] fontSizes=bundle.getIntArray(i4.f_2.f_3.b(1));
                int captionFontSize=bundle.getInt(i4.f_2.f_3.b(2),-1);
                // An absent width or caption size reads -1, so the check gets false when either is
                // missing. Zero passes.
                k4.a_2.a(widthPixels>=0&& captionFontSize>=0);
                Objects.requireNonNull(fontSizes);
                return new i4.f_2.f_3(widthPixels,fontSizes,captionFontSize);
            }
        }
    }
    /**
     * Builds new instances on every call, so no two callers share an extractor. Types 7 and 8 have
     * their own sets, and every other type gets e_2(0).
     */
    public t2.h_2[] b() {
        switch (type){
            case 7:{
                return new t2.h_2[]{new v2.b_2(0)};
            }
            case 8:{
                return new t2.h_2[]{new d_2(0,-9223372036854775807L)};
            }
            default:{
                return new t2.h_2[]{new e_2(0)};
            }
        }
    }
    @Override
    public int a(Object info) {
        String mime=((n_2)info).a;
        return mime.startsWith("OMX.google")?1:0;
    }
    @Override
    public t2.h_2[] d(Uri uri, Map map) {
        switch (type){
            case 7:{
                return b();
            }
            case 8:{
                return b();
            }
            default:{
                return b();
            }
        }
    }
}
