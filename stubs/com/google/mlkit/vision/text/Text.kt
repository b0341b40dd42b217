// Stand-in for ML Kit's Text: the recognised text and its blocks (paragraphs).
package com.google.mlkit.vision.text

class Text(val text: String, val textBlocks: List<TextBlock>) {
    class TextBlock(val text: String)
}
