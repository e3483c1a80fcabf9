package com.zenvotro.ms.start;

import static org.junit.Assert.assertEquals;

import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;

import org.junit.Test;

public class LoginTest extends AppTest {
    @Test
    public void seededMerchantLogsInAndSeesHomeFigures() {
        MainActivity main = login();
        waitFor(() -> text(main, R.id.tv_all_money).contains("5000"));
        assertEquals("星河汽车用品店", text(main, R.id.tv_nickname));
    }
}
