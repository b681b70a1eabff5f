package com.midanor.samvat;

import com.midanor.samvat.emoji.EmojiBean;

import java.util.ArrayList;

/**
 * Receives the emojis the user chose to delete.
 */
public interface EmojiListener {
  void onEmojiDeleted(ArrayList<EmojiBean> data);
}
