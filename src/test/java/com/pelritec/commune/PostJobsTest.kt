/*
 * Drives post publishing and reading through the app in Robolectric, checking the result against
 * the server run by AppTestBase. The first test writes a post with two gallery pictures in the
 * push screen. The second test publishes through ArticleViewModel, switches user, then opens the
 * article to follow its author, comment and save its picture. Each step acts on a view, then waits
 * with waitUntil for the view, dialog or server record it should produce. Every read of
 * server.api() collections holds the lock on that object. signIn must come before a screen opens,
 * as it sets whose account the app uses.
 */
package com.pelritec.commune

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.commune.ui.activity.ArticleActivity
import com.pelritec.commune.ui.activity.PushArticleActivity
import com.pelritec.commune.viewmodel.ArticleViewModel
import com.pelritec.commune.weight.RichTextEditor
import com.pelritec.commune.weight.webview.PreviewImageJSInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/**
 * Posts in the seed BBS channel 书友论坛 (commune 101, channel 1011), where 13800000002 (小林) is an
 * identified ADMIN and 13800000001 (老周) the identified OWNER.
 */
@RunWith(RobolectricTestRunner::class)
class PostJobsTest : AppTestBase() {


    /** Publishes through the app's ArticleViewModel as the signed-in user; returns the stored post's id. */
    private fun publish(communeId: String, channelId: String, text: String, html: String = ""): String {
        // A fresh ViewModel for each call, so pushArticleState is still null here and the wait
        // below ends only on this publish's answer.
        val vm = ArticleViewModel()
        // The same text fills both text arguments and also closes the HTML body, after any extra
        // markup such as an img tag; the last argument is left empty.
        vm.pushArticle(communeId, channelId, text, text, "<div>$html<span>$text</span></div>", emptyList())
        waitUntil { vm.pushArticleState.value != null }
        // data must be true; a refused publish fails here rather than at the lookup below.
        assertEquals(true, vm.pushArticleState.value!!.data)
        // The post is found by its plain content, so the text must be unique among stored posts:
        // single throws when none or several match.
        return synchronized(server.api()) { server.api().posts.values.single { it.pureContent == text }.id }
    }


    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun memberPublishesPostWithGalleryPictures() {
        // The post's userId is checked as "2" below, so this sign-in must map to seed user 2.
        signIn("13800000002")
        // The returned photos are kept so their bytes can be compared with what the server later
        // serves.
        val photos = putInGallery(2)
        val push = open(PushArticleActivity::class.java, "key_str_commune_id" to "101", "key_str_channel_id" to "1011")
        val editor = push.findViewById<RichTextEditor>(R.id.richEdit)
        // Typing goes into the editor's last text field; the pictures picked next are added to the
        // editor's data list.
        editor.lastEdit.setText("下次共读《百年孤独》")
        pickFromGallery(push, R.id.btnImage, 2)
        waitUntil { editor.editDataList.count { it.imagePath != null } == 2 } // uploaded, then inserted in the editor
        // Publishing ends the activity, so the result code and the toast are only read once it is
        // finishing.
        push.findViewById<View>(R.id.btnPush).performClick()
        waitUntil { push.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(push).resultCode)
        assertEquals("发布成功", lastToast())
        val post = synchronized(server.api()) { server.api().posts.values.single { it.pureContent == "下次共读《百年孤独》" } }
        assertEquals("1011", post.channelId)
        // The author is the signed-in user, not a value sent by the test.
        assertEquals("2", post.userId)
        assertTrue(post.content.contains("下次共读《百年孤独》"))
        assertEquals(2, post.pictures.size)
        // Each stored picture URL must occur in the stored HTML, so the editor's inserted images
        // point at the uploaded files.
        post.pictures.forEach { assertTrue(post.content.contains(it)) }
        // Byte arrays are turned into lists because arrays compare by identity; sets make the
        // check ignore the order of the two pictures.
        assertEquals(photos.map { it.toList() }.toSet(), post.pictures.map { URL(it).readBytes().toList() }.toSet()) // the gallery's photos, as served
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun articleShowsContentTakesCommentAndSavesPicture() {
        // User 2 publishes and user 1 reads, so the follow below links two different users.
        signIn("13800000002")
        // The picture is served from the test server's own base URL, so the save further down can
        // fetch it.
        val picture = server.baseUrl() + "img/biancheng.png"
        val id = publish("101", "1011", "读书笔记：《边城》", "<img src=\"$picture\">")
        signIn("13800000001")
        val article = open(ArticleActivity::class.java, "key_article_id" to id)
        // The WebView is added to the view tree after the article loads, so the test waits until
        // the tree has one.
        waitUntil { views(article.window.decorView, WebView::class.java).isNotEmpty() }
        val web = views(article.window.decorView, WebView::class.java).first()
        // The article body reaches the WebView through loadDataWithBaseURL, whose data is read
        // back from the shadow.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("读书笔记：《边城》"))
        val followButton = article.findViewById<TextView>(R.id.btn_follow)
        followButton.performClick()
        waitUntil { followButton.text == "已关注" }
        article.findViewById<View>(R.id.tv_input_comment).performClick()
        // The comment input appears as a DialogFragment; single below fails if more than one is
        // open.
        waitUntil { article.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = article.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!
        dialog.findViewById<EditText>(R.id.ed_input).setText("翠翠的等待很动人")
        dialog.findViewById<View>(R.id.tv_publish).performClick()
        val rv = article.findViewById<RecyclerView>(R.id.rv)
        // Two items: the article header at position 0 and the new comment at 1; scrolling to 1
        // binds the comment row so its text can be found among the views.
        waitUntil { rv.adapter!!.itemCount == 2 }
        rv.scrollToPosition(1)
        waitUntil { texts(article).contains("翠翠的等待很动人") }
        synchronized(server.api()) {
            val comment = server.api().comments.values.single { it.articleId == id }
            assertEquals("翠翠的等待很动人", comment.content)
            assertEquals("1", comment.userId)
            // Following stores follower 1 and following 2, the reader and the author.
            assertTrue(server.api().follows.any { it.followerId == "1" && it.followingId == "2" })
        }
        assertEquals("已关注", followButton.text) // the header bound again keeps the state
        // A tap on the picture: the page's script hands its pictures to the app, which previews them; the menu saves one.
        (shadowOf(web).getJavascriptInterface("imageListener") as PreviewImageJSInterface).run { setImages("[\"$picture\"]"); showImage(picture, 0) }
        val previewDialog = dialogOf(article, "PreviewImage")
        previewDialog.findViewById<View>(R.id.iv_menu).performClick()
        // The preview's menu opens the save dialog, looked up by its fragment tag.
        dialogOf(article, "tag_fragment_save_dialog").findViewById<View>(R.id.tv_save_image).performClick()
        waitUntil { lastToast() == "保存成功" }
        assertEquals(96, albumPictures().single().width) // the stand-in's 96×96 picture
        val preview = previewDialog.window!!.decorView
        // A draw that throws makes the test fail, so the preview must still be able to draw its
        // picture after the save.
        preview.draw(Canvas(Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888))) // the preview still shows it
    }
}
