package com.midanor.samvat.emoji;

/**
 * An emoji the user put on a day: emoji is the icon index 0..4 (circle, wrong, square, star, tick),
 * beanpos the day's cell in its month grid, month 0-based.
 */
public class EmojiBean {
    private final int day, emoji, beanpos, month, year, date;

    public EmojiBean(int day, int emoji, int beanpos, int month, int year, int date) {
        this.day = day;
        this.emoji = emoji;
        this.beanpos = beanpos;
        this.month = month;
        this.year = year;
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public int getEmoji() {
        return emoji;
    }

    public int getBeanpos() {
        return beanpos;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public int getDate() {
        return date;
    }
}
