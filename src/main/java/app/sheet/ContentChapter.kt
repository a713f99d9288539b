package app.sheet

/** A chapter of the content screen: its title and its media items, shown three to a page. */
class ContentChapter(val title: String, val media: List<MediaItem>)
