package com.example.bzc.myteacher.reader.main.exchange;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.base.BaseActivity;

/**
 * The exchange screen. Extra "TYPE" gives its direction: 1 coins into buds (金币→阅芽), 0 buds
 * into coins (阅芽→金币). Its "兑换记录" entry opens the records with extra "action" = TYPE.
 */
public class RedemptionInterfaceActivity extends BaseActivity {
    private int type;

    @Override
    public void init() {
        setContentView(R.layout.activity_redemption_interface);
    }

    @Override
    public void afterInitView() {
        type = getIntent().getIntExtra("TYPE", 0);
        setTitle("兑换");
        clickBack();
        ((TextView) findViewById(R.id.tv_exchange_direction)).setText(type == 1 ? "金币→阅芽" : "阅芽→金币");
        findViewById(R.id.tv_exchange_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RedemptionInterfaceActivity.this, ExchangeReadingBudsActivity.class);
                intent.putExtra("action", type);
                startActivity(intent);
            }
        });
    }
}
