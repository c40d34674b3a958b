/*
 * Client that runs script after each page finishes loading; the script gives every img element a
 * click handler and sends all image URLs to the JS object registered under the name imageListener.
 */
package com.pelritec.commune.weight.webview

import android.webkit.WebView

class PreviewImageWebViewClient:BaseWebClient() {
    private fun addImageClickListener(view: WebView){
        // Because the loop uses let, each handler keeps its own index: clicking the second of
        // three images calls showImage with index 1, against the three URLs already sent by
        // setImages.
        view.evaluateJavascript("""
                javascript:(function(){
                    let imgEls = document.getElementsByTagName("img");
                    let imgUrls = [];
                    for(let i=0;i<imgEls.length;i++){
                        imgUrls.push(imgEls[i].src);
                        imgEls[i].onclick=function(){
                            window.imageListener.showImage(this.src,i);  
                        }
                    }
                    window.imageListener.setImages(JSON.stringify(imgUrls));
                    console.log("JS注入成功")
                    })()
                    """, null)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        addImageClickListener(view)
    }
}
