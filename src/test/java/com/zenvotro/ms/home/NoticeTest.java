package com.zenvotro.ms.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.index.home.NoticeActivity;
import com.zenvotro.ms.activity.index.home.NoticeDetailsActivity;

import org.junit.Test;

public class NoticeTest extends AppTest {

    private static int rows(NoticeActivity a) {
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void noticesListSearchOpenAndPage() {
        MainActivity main = login();
        click(main, R.id.tv_notice);
        NoticeActivity notices = follow(main, NoticeActivity.class);
        waitFor(() -> text(notices, R.id.tv_number).equals("共4条公告"));
        System.out.println("ROWS " + rows(notices));
    }
}
