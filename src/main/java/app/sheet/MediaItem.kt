package app.sheet

/** One media item of a chapter: [type] is text, image or video; [url] is the HTML text, the image URL or the video id. */
class MediaItem(val type: String, val url: String)
