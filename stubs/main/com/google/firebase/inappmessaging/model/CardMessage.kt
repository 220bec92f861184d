// Stand-in for Firebase In-App Messaging's message model (com.google.firebase.inappmessaging.model, not
// served): the card message fields the app's card dialog reads.
package com.google.firebase.inappmessaging.model

class Text(val text: String?)

class Button(val text: Text?)

class Action(val actionUrl: String?, val button: Button?)

class ImageData(val imageUrl: String)

abstract class InAppMessage

/**
 * This lacks the SDK's landscape image and background colour fields.
 */
class CardMessage(
    val title: Text,
    val body: Text?,
    val primaryAction: Action,
    val secondaryAction: Action?,
    val portraitImageData: ImageData?,
) : InAppMessage()
