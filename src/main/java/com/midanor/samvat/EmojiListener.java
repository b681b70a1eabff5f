package com.midanor.samvat;

import com.midanor.samvat.emoji.EmojiBean;

import java.util.ArrayList;

/**
 * Receives the loaded emojis as an ArrayList of EmojiBean.
 */
public interface EmojiListener {
  void onEmojisLoaded(ArrayList<EmojiBean> data);
}
